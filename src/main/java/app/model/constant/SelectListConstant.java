/*
 * Integer selection-list codes from 111 to 114 and two string keys for the chosen province or
 * city.
 */
package app.model.constant;

public interface SelectListConstant {

    int SELECT_PROVINCE = 111;
    int SELECT_CITY = 112;
    int SELECT_OFFICE = 113;
    int SELECT_PROVINCE_AND_CITY=114;

    String SELECT_CITY_MESS = "province";
    String SELECT_CITY_AREA_MESS = "CITY";

    int SELECT_CITY_AREA=114;

}
