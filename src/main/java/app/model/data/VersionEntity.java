package app.model.data;

/**
 * The latest app version (complain-api/edition): code is its version code as text, edi_num its
 * name, infor the change notes, apk the download address.
 */
public class VersionEntity {

    private String code;
    private String edi_num;
    private String infor;
    private String apk;

    public String getCode() {
        return code;
    }

    public String getEdi_num() {
        return edi_num;
    }

    public String getInfor() {
        return infor;
    }

    public String getApk() {
        return apk;
    }
}
