/*
 * Defines a three-level region tree for LiteOrm storage: a root record holds a list of province
 * entries, each province holds a list of city entries, and each city holds a list of district
 * entries. Each level has its own table. Each child list is marked as a one-to-many relation to
 * the next table rather than stored as a column. The three bean levels share the same twelve
 * columns, id included, and differ only in their table name and in their child list. No method
 * does more than read or replace a field, so building the tree, assigning ids and saving it are
 * left to the caller.
 */
package com.user.model.local;

import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.util.ArrayList;

/**
 * Root record stored in the city_model table; it carries no region data of its own, only an id and
 * the list of provinces.
 */
@Table("city_model")
public class CityModel {
    /**
     * BY_MYSELF means the key is not generated for the row, so the caller must set a distinct id
     * before saving; otherwise the int default of 0 is used, and two roots with the same id map to
     * one row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private int id;
    /**
     * Despite its name, this list holds ProvinceBean entries, not cities; the annotation makes it
     * a one-to-many relation to the province_data table instead of a column of city_model.
     */
    @Mapping(Relation.OneToMany)
    private ArrayList<ProvinceBean> citys;

    /**
     * Returns the stored list itself, or null if none was set, so edits made through the result
     * change this record.
     */
    public ArrayList<ProvinceBean> getCitys() {
        return citys;
    }

    public int getId() {
        return id;
    }

    /**
     * Stores the given reference without copying it, so later changes the caller makes to the list
     * show up here.
     */
    public void setCitys(ArrayList<ProvinceBean> citys) {
        this.citys = citys;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Province level, kept in province_data; it is static, so it can be created without a
     * CityModel instance.
     */
    @Table("province_data")
    public static class ProvinceBean {
        /**
         * Also caller-assigned, so each province needs an id that is unique within province_data.
         */
        @PrimaryKey(AssignType.BY_MYSELF)
        private int id;
        private String mergerShortName;
        private String name;
        private String pinYin;
        private String jianPin;
        private String firstChar;
        private String levelType;
        private String cityCode;
        private String zipCode;
        /**
         * A plain int column; nothing in this class ties it to the enclosing record, which reaches
         * its provinces only through its own list.
         */
        private int parentId;
        private String mergerName;
        private String shortName;
        /**
         * Holds CityBean entries despite the name, mapped as a one-to-many relation to city_data.
         */
        @Mapping(Relation.OneToMany)
        private ArrayList<CityBean> citys;

        public String getCityCode() {
            return cityCode;
        }

        /**
         * Returns the live city list, or null until setCitys is called.
         */
        public ArrayList<CityBean> getCitys() {
            return citys;
        }

        public String getFirstChar() {
            return firstChar;
        }

        public int getId() {
            return id;
        }

        public String getJianPin() {
            return jianPin;
        }

        public String getLevelType() {
            return levelType;
        }

        public String getMergerName() {
            return mergerName;
        }

        public String getMergerShortName() {
            return mergerShortName;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }

        public String getPinYin() {
            return pinYin;
        }

        public String getShortName() {
            return shortName;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCitys(ArrayList<CityBean> citys) {
            this.citys = citys;
        }

        public void setFirstChar(String firstChar) {
            this.firstChar = firstChar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJianPin(String jianPin) {
            this.jianPin = jianPin;
        }

        public void setLevelType(String levelType) {
            this.levelType = levelType;
        }

        public void setMergerName(String mergerName) {
            this.mergerName = mergerName;
        }

        public void setMergerShortName(String mergerShortName) {
            this.mergerShortName = mergerShortName;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The parameter name differs from the field, but the value is stored unchanged.
         */
        public void setParentId(int parent_id) {
            this.parentId = parent_id;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        /**
         * City level, kept in city_data; it has the same columns as ProvinceBean, and its child
         * list holds DistrictBean entries.
         */
        @Table("city_data")
        public static class CityBean {
            /**
             * Caller-assigned like the other levels, so city ids must be unique within city_data.
             */
            @PrimaryKey(AssignType.BY_MYSELF)
            private int id;
            private String mergerShortName;
            private String name;
            private String pinYin;
            private String jianPin;
            private String firstChar;
            private String levelType;
            private String cityCode;
            private String zipCode;
            private int parentId;
            private String mergerName;
            private String shortName;
            /**
             * Holds DistrictBean entries despite the name, mapped as a one-to-many relation to
             * district_data.
             */
            @Mapping(Relation.OneToMany)
            private ArrayList<DistrictBean> citys;

            public String getCityCode() {
                return cityCode;
            }

            /**
             * Returns the live district list, or null if it was never set.
             */
            public ArrayList<DistrictBean> getCitys() {
                return citys;
            }

            public String getFirstChar() {
                return firstChar;
            }

            public int getId() {
                return id;
            }

            public String getJianPin() {
                return jianPin;
            }

            public String getLevelType() {
                return levelType;
            }

            public String getMergerName() {
                return mergerName;
            }

            public String getMergerShortName() {
                return mergerShortName;
            }

            public String getName() {
                return name;
            }

            public int getParentId() {
                return parentId;
            }

            public String getPinYin() {
                return pinYin;
            }

            public String getShortName() {
                return shortName;
            }

            public String getZipCode() {
                return zipCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setCitys(ArrayList<DistrictBean> citys) {
                this.citys = citys;
            }

            public void setFirstChar(String firstChar) {
                this.firstChar = firstChar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJianPin(String jianPin) {
                this.jianPin = jianPin;
            }

            public void setLevelType(String levelType) {
                this.levelType = levelType;
            }

            public void setMergerName(String mergerName) {
                this.mergerName = mergerName;
            }

            public void setMergerShortName(String mergerShortName) {
                this.mergerShortName = mergerShortName;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Stores the value as given; no check ties it to the province whose list contains this
             * city.
             */
            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setPinYin(String pinYin) {
                this.pinYin = pinYin;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }

            /**
             * Leaf level, kept in district_data; it has no child list, so the tree ends here.
             */
            @Table("district_data")
            public static class DistrictBean {
                /**
                 * Caller-assigned key, so district ids must be unique within district_data.
                 */
                @PrimaryKey(AssignType.BY_MYSELF)
                private int id;
                private String mergerShortName;
                private String name;
                private String pinYin;
                private String jianPin;
                private String firstChar;
                private String levelType;
                private String cityCode;
                private String zipCode;
                private int parentId;
                private String mergerName;
                private String shortName;

                /**
                 * Writing the public no-argument constructor out keeps it in place even if another
                 * constructor is added, since Java drops the implicit one in that case.
                 */
                public DistrictBean() {
                }

                public String getCityCode() {
                    return cityCode;
                }

                public String getFirstChar() {
                    return firstChar;
                }

                public int getId() {
                    return id;
                }

                public String getJianPin() {
                    return jianPin;
                }

                public String getLevelType() {
                    return levelType;
                }

                public String getMergerName() {
                    return mergerName;
                }

                public String getMergerShortName() {
                    return mergerShortName;
                }

                public String getName() {
                    return name;
                }

                public int getParentId() {
                    return parentId;
                }

                public String getPinYin() {
                    return pinYin;
                }

                public String getShortName() {
                    return shortName;
                }

                public String getZipCode() {
                    return zipCode;
                }

                public void setCityCode(String cityCode) {
                    this.cityCode = cityCode;
                }

                public void setFirstChar(String firstChar) {
                    this.firstChar = firstChar;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setJianPin(String jianPin) {
                    this.jianPin = jianPin;
                }

                public void setLevelType(String levelType) {
                    this.levelType = levelType;
                }

                public void setMergerName(String mergerName) {
                    this.mergerName = mergerName;
                }

                public void setMergerShortName(String mergerShortName) {
                    this.mergerShortName = mergerShortName;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Like the other levels, the value is stored as given and not checked against any
                 * CityBean.
                 */
                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setPinYin(String pinYin) {
                    this.pinYin = pinYin;
                }

                public void setShortName(String shortName) {
                    this.shortName = shortName;
                }

                public void setZipCode(String zipCode) {
                    this.zipCode = zipCode;
                }
            }
        }
    }
}
