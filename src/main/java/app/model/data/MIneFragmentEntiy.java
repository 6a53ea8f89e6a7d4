package app.model.data;

/**
 * An entry of the mine tab's grid: its label and icon.
 */
public class MIneFragmentEntiy {

    private String name;
    private int res;

    public MIneFragmentEntiy(String name, int res) {
        this.name = name;
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }
}
