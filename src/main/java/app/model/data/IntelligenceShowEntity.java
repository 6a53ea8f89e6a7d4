/*
 * Mutable record of six lettered int types, six matching advise_ Strings, a general advise text,
 * remark, p_type and type, with plain getters and setters. It implements Serializable, and every
 * field is an int or a String, both serializable, so an instance writes out whole with Java object
 * serialization.
 */
package app.model.data;

import java.io.Serializable;

public class IntelligenceShowEntity implements Serializable {

    /**
     * The letters a to f repeat in advise_a to advise_f, but the class links each pair only by
     * name; setting a type leaves its advise untouched.
     */
    private int a_type;
    private int b_type;
    private int c_type;
    private int d_type;
    private int e_type;
    private int f_type;
    private String advise_a;
    private String advise_b;
    private String advise_c;
    private String advise_d;
    private String advise_e;
    private String advise_f;
    private String remark;
    private int p_type;
    private int type;

    /**
     * advise is a separate field from the six lettered advise Strings and is not built from them.
     */
    private String advise;

    public int getA_type() {
        return a_type;
    }

    public void setA_type(int a_type) {
        this.a_type = a_type;
    }

    public int getB_type() {
        return b_type;
    }

    public void setB_type(int b_type) {
        this.b_type = b_type;
    }

    public int getC_type() {
        return c_type;
    }

    public void setC_type(int c_type) {
        this.c_type = c_type;
    }

    public int getD_type() {
        return d_type;
    }

    public void setD_type(int d_type) {
        this.d_type = d_type;
    }

    public int getE_type() {
        return e_type;
    }

    public void setE_type(int e_type) {
        this.e_type = e_type;
    }

    public int getF_type() {
        return f_type;
    }

    public void setF_type(int f_type) {
        this.f_type = f_type;
    }

    public String getAdvise_a() {
        return advise_a;
    }

    public void setAdvise_a(String advise_a) {
        this.advise_a = advise_a;
    }

    public String getAdvise_b() {
        return advise_b;
    }

    public void setAdvise_b(String advise_b) {
        this.advise_b = advise_b;
    }

    public String getAdvise_c() {
        return advise_c;
    }

    public void setAdvise_c(String advise_c) {
        this.advise_c = advise_c;
    }

    public String getAdvise_d() {
        return advise_d;
    }

    public void setAdvise_d(String advise_d) {
        this.advise_d = advise_d;
    }

    public String getAdvise_e() {
        return advise_e;
    }

    public void setAdvise_e(String advise_e) {
        this.advise_e = advise_e;
    }

    public String getAdvise_f() {
        return advise_f;
    }

    public void setAdvise_f(String advise_f) {
        this.advise_f = advise_f;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getP_type() {
        return p_type;
    }

    public void setP_type(int p_type) {
        this.p_type = p_type;
    }

    public String getAdvise() {
        return advise;
    }

    public void setAdvise(String advise) {
        this.advise = advise;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Java deserialization compares this fixed serialVersionUID with the value in the stored
     * stream and throws InvalidClassException on a mismatch, so keep it unchanged when adding
     * fields that old streams must still read. Without it, the JVM would compute one from the
     * class shape.
     */
    private static final long serialVersionUID = -8060123321481L;
}
