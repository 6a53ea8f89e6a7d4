package app.model.data;

/**
 * Row of comment-api/conindex (SystemApi.helpList). No screen reads it, so it declares no fields.
 */
public class HelpEntity {


}
