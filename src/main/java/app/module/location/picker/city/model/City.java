package app.module.location.picker.city.model;

import java.io.Serializable;

/** A city of the picker's database: the row that ItemStore reads, handed back to the picker's caller. */
public class City implements Serializable {
    public String name;
    public String province;
    public String section;
    public String pinyin;
    public String code;
    public String parentCode;
    public String alias;
    public String abbreviation;
    public boolean hot;
}
