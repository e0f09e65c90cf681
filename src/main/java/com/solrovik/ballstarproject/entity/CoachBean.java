/*
 * Holds a nested data structure with no behaviour beyond accessors: a top-level record with a
 * success flag, an error message, two integer counts, a metadata block and a list of rows. The
 * metadata block describes fields by name and type. Each of those fields may carry a second
 * metadata block whose fields stop at name and type, so descriptions go two levels deep. Each
 * RowsBean groups strings, ints, small nested holder objects and two lists. Every getter returns
 * the stored reference and every setter assigns it directly, with no checks or copying, so callers
 * share state with the bean.
 */
package com.solrovik.ballstarproject.entity;

import java.util.List;

/**
 * Accessors follow the JavaBeans pattern, so the bean properties are success, errorMsg,
 * totalCount, results, metaData and rows; renaming a getter or setter renames the property that
 * reflection-based tools see. No equals or hashCode override exists, so two beans with equal
 * contents still compare unequal with equals.
 */
public class CoachBean {

    /**
     * As a primitive boolean it reads false until setSuccess is called, and it is read through
     * isSuccess, which JavaBeans accepts as the getter for a boolean property.
     */
    private boolean success;
    private String errorMsg;
    /**
     * totalCount and results are separate ints, and nothing here relates them to each other or to
     * rows.size(). Both start at 0, so an unset count can't be told from a real zero.
     */
    private int totalCount;
    private int results;
    /**
     * Null until set, so code walking metaData and its fields has to check for null at each level.
     */
    private MetaDataBeanX metaData;
    /**
     * The list reference is stored as given, so adding to the caller's list after setRows also
     * changes what getRows returns.
     */
    private List<RowsBean> rows;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getResults() {
        return results;
    }

    public void setResults(int results) {
        this.results = results;
    }

    public MetaDataBeanX getMetaData() {
        return metaData;
    }

    public void setMetaData(MetaDataBeanX metaData) {
        this.metaData = metaData;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it can be created without an enclosing CoachBean. It has the same four
     * fields as MetaDataBean, but its fields list holds FieldsBeanX, which can nest another
     * metadata block.
     */
    public static class MetaDataBeanX {

        private String totalProperty;
        private String root;
        private String id;
        /**
         * Null until setFields is called; an empty list and null are distinct states, and nothing
         * here normalises one into the other.
         */
        private List<FieldsBeanX> fields;

        public String getTotalProperty() {
            return totalProperty;
        }

        public void setTotalProperty(String totalProperty) {
            this.totalProperty = totalProperty;
        }

        public String getRoot() {
            return root;
        }

        public void setRoot(String root) {
            this.root = root;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<FieldsBeanX> getFields() {
            return fields;
        }

        public void setFields(List<FieldsBeanX> fields) {
            this.fields = fields;
        }

        /**
         * Unlike FieldsBean, this descriptor carries an optional MetaDataBean, which gives the one
         * extra level of nesting. For example, metaData.fields[0].metaData.fields[1].name reaches
         * the deepest name.
         */
        public static class FieldsBeanX {

            private String name;
            private String type;
            /**
             * Stays null unless setMetaData is called, and getMetaData then returns null.
             */
            private MetaDataBean metaData;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public MetaDataBean getMetaData() {
                return metaData;
            }

            public void setMetaData(MetaDataBean metaData) {
                this.metaData = metaData;
            }

            /**
             * Same four-field shape as MetaDataBeanX but a separate type, so an instance of one
             * can't be assigned to the other. Its fields list holds FieldsBean, which carries no
             * further metadata.
             */
            public static class MetaDataBean {

                private String totalProperty;
                private String root;
                private String id;
                private List<FieldsBean> fields;

                public String getTotalProperty() {
                    return totalProperty;
                }

                public void setTotalProperty(String totalProperty) {
                    this.totalProperty = totalProperty;
                }

                public String getRoot() {
                    return root;
                }

                public void setRoot(String root) {
                    this.root = root;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public List<FieldsBean> getFields() {
                    return fields;
                }

                public void setFields(List<FieldsBean> fields) {
                    this.fields = fields;
                }

                /**
                 * The innermost descriptor has only two strings, so nesting ends here.
                 */
                public static class FieldsBean {

                    private String name;
                    private String type;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                }
            }
        }
    }

    /**
     * One entry of rows. Its twelve fields mix three Strings, two ints, five single nested holders
     * and two lists; all references start null and both ints start at 0.
     */
    public static class RowsBean {

        private String qiuChangMC;
        private String qiuChangDZ;
        /**
         * A plain int with no unit or range check, so negative values are stored as given.
         */
        private int jiaGe;
        private String jianJie;
        private ShiHeSZBean shiHeSZ;
        private ShiNeiSWBean shiNeiSW;
        private YouWuDGBean youWuDG;
        private CaoChangLXBean caoChangLX;
        private TiYuCGBean tiYuCG;
        private int qiuChangDM;
        /**
         * Declared with the wildcard List<?>, so elements read through getQiuChangTP come back as
         * Object, and nothing but null can be added through that reference. The setter accepts a
         * list of any element type.
         */
        private List<?> qiuChangTP;
        /**
         * Unlike qiuChangTP, this list is typed, so its elements come back as KaiFangSJBean; it is
         * null until setKaiFangSJ is called.
         */
        private List<KaiFangSJBean> kaiFangSJ;

        public String getQiuChangMC() {
            return qiuChangMC;
        }

        public void setQiuChangMC(String qiuChangMC) {
            this.qiuChangMC = qiuChangMC;
        }

        public String getQiuChangDZ() {
            return qiuChangDZ;
        }

        public void setQiuChangDZ(String qiuChangDZ) {
            this.qiuChangDZ = qiuChangDZ;
        }

        public int getJiaGe() {
            return jiaGe;
        }

        public void setJiaGe(int jiaGe) {
            this.jiaGe = jiaGe;
        }

        public String getJianJie() {
            return jianJie;
        }

        public void setJianJie(String jianJie) {
            this.jianJie = jianJie;
        }

        public ShiHeSZBean getShiHeSZ() {
            return shiHeSZ;
        }

        public void setShiHeSZ(ShiHeSZBean shiHeSZ) {
            this.shiHeSZ = shiHeSZ;
        }

        public ShiNeiSWBean getShiNeiSW() {
            return shiNeiSW;
        }

        public void setShiNeiSW(ShiNeiSWBean shiNeiSW) {
            this.shiNeiSW = shiNeiSW;
        }

        public YouWuDGBean getYouWuDG() {
            return youWuDG;
        }

        public void setYouWuDG(YouWuDGBean youWuDG) {
            this.youWuDG = youWuDG;
        }

        public CaoChangLXBean getCaoChangLX() {
            return caoChangLX;
        }

        public void setCaoChangLX(CaoChangLXBean caoChangLX) {
            this.caoChangLX = caoChangLX;
        }

        public TiYuCGBean getTiYuCG() {
            return tiYuCG;
        }

        public void setTiYuCG(TiYuCGBean tiYuCG) {
            this.tiYuCG = tiYuCG;
        }

        public int getQiuChangDM() {
            return qiuChangDM;
        }

        public void setQiuChangDM(int qiuChangDM) {
            this.qiuChangDM = qiuChangDM;
        }

        public List<?> getQiuChangTP() {
            return qiuChangTP;
        }

        public void setQiuChangTP(List<?> qiuChangTP) {
            this.qiuChangTP = qiuChangTP;
        }

        public List<KaiFangSJBean> getKaiFangSJ() {
            return kaiFangSJ;
        }

        public void setKaiFangSJ(List<KaiFangSJBean> kaiFangSJ) {
            this.kaiFangSJ = kaiFangSJ;
        }

        /**
         * ShiHeSZBean, ShiNeiSWBean, YouWuDGBean and CaoChangLXBean share one shape, an int field
         * and a String field. They are still distinct types with differently named properties, so
         * a value for one slot can't be passed to another.
         */
        public static class ShiHeSZBean {

            private int shiHeSZDM;
            private String shiHeSZMC;

            public int getShiHeSZDM() {
                return shiHeSZDM;
            }

            public void setShiHeSZDM(int shiHeSZDM) {
                this.shiHeSZDM = shiHeSZDM;
            }

            public String getShiHeSZMC() {
                return shiHeSZMC;
            }

            public void setShiHeSZMC(String shiHeSZMC) {
                this.shiHeSZMC = shiHeSZMC;
            }
        }

        public static class ShiNeiSWBean {

            private int shiNeiSWDM;
            private String shiNeiSWMC;

            public int getShiNeiSWDM() {
                return shiNeiSWDM;
            }

            public void setShiNeiSWDM(int shiNeiSWDM) {
                this.shiNeiSWDM = shiNeiSWDM;
            }

            public String getShiNeiSWMC() {
                return shiNeiSWMC;
            }

            public void setShiNeiSWMC(String shiNeiSWMC) {
                this.shiNeiSWMC = shiNeiSWMC;
            }
        }

        public static class YouWuDGBean {

            private int youWuDGDM;
            private String youWuDGMC;

            public int getYouWuDGDM() {
                return youWuDGDM;
            }

            public void setYouWuDGDM(int youWuDGDM) {
                this.youWuDGDM = youWuDGDM;
            }

            public String getYouWuDGMC() {
                return youWuDGMC;
            }

            public void setYouWuDGMC(String youWuDGMC) {
                this.youWuDGMC = youWuDGMC;
            }
        }

        public static class CaoChangLXBean {

            private int caoChangLXDM;
            private String caoChangLXMC;

            public int getCaoChangLXDM() {
                return caoChangLXDM;
            }

            public void setCaoChangLXDM(int caoChangLXDM) {
                this.caoChangLXDM = caoChangLXDM;
            }

            public String getCaoChangLXMC() {
                return caoChangLXMC;
            }

            public void setCaoChangLXMC(String caoChangLXMC) {
                this.caoChangLXMC = caoChangLXMC;
            }
        }

        /**
         * Differs from the other holders by having two String fields plus one int, and changGuanDZ
         * doesn't share the tiYuCG prefix of the other two properties.
         */
        public static class TiYuCGBean {

            private String tiYuCGMC;
            private String changGuanDZ;
            private int tiYuCGDM;

            public String getTiYuCGMC() {
                return tiYuCGMC;
            }

            public void setTiYuCGMC(String tiYuCGMC) {
                this.tiYuCGMC = tiYuCGMC;
            }

            public String getChangGuanDZ() {
                return changGuanDZ;
            }

            public void setChangGuanDZ(String changGuanDZ) {
                this.changGuanDZ = changGuanDZ;
            }

            public int getTiYuCGDM() {
                return tiYuCGDM;
            }

            public void setTiYuCGDM(int tiYuCGDM) {
                this.tiYuCGDM = tiYuCGDM;
            }
        }

        /**
         * Same int-plus-String shape as the other holders, but used as list elements in kaiFangSJ
         * rather than as a single value. The order in which its accessors are declared has no
         * effect on the bean property names.
         */
        public static class KaiFangSJBean {

            private int kaiFangSJDM;
            private String kaiFangSJMC;

            public String getKaiFangSJMC() {
                return kaiFangSJMC;
            }

            public void setKaiFangSJMC(String kaiFangSJMC) {
                this.kaiFangSJMC = kaiFangSJMC;
            }

            public int getKaiFangSJDM() {
                return kaiFangSJDM;
            }

            public void setKaiFangSJDM(int kaiFangSJDM) {
                this.kaiFangSJDM = kaiFangSJDM;
            }
        }
    }
}
