/*
 * Three nested levels, each holding a name and a list of the next level: DataBean provinces hold
 * ChildsBeanX cities, which hold ChildsBean districts. There are getters only.
 */
package obnovel.utils.area;

import java.util.List;

/**
 * Province / city / district tree of assets/area.json:
 * {"data":[{"name":..,"childs":[{"name":..,"childs":[{"name":..}]}]}]}.
 */
public class AreaBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Stays null when never set, so check it before iterating.
         */
        private List<ChildsBeanX> childs;

        public String getName() {
            return name;
        }

        public List<ChildsBeanX> getChilds() {
            return childs;
        }

        public static class ChildsBeanX {
            private String name;
            private List<ChildsBean> childs;

            public String getName() {
                return name;
            }

            public List<ChildsBean> getChilds() {
                return childs;
            }

            /**
             * Innermost level: a district has a name and no children.
             */
            public static class ChildsBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
