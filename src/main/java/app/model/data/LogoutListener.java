/*
 * Callback contract with one method, logout, for code that must react when a logout happens.
 */
package app.model.data;

public interface LogoutListener {
    void logout();
}
