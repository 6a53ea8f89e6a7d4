package app.model.data;

import java.util.List;

/**
 * One day's three-high records (sangao-api/show): each detail row holds the fat, pressure and
 * sugar reading taken together, any of which may be missing.
 */
public class ThreeHighDetailEntity {

    private String id;
    private int totalpage;
    private List<DetailBean> detail;

    public String getId() {
        return id;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {

        private IntellgienceViewEntity bf;
        private IntellgienceViewEntity bp;
        private IntellgienceViewEntity bs;

        public IntellgienceViewEntity getBf() {
            return bf;
        }

        public IntellgienceViewEntity getBp() {
            return bp;
        }

        public IntellgienceViewEntity getBs() {
            return bs;
        }
    }
}
