/*
 * Lists the duty-record sort options; each constant supplies an id string, a sort key and a
 * display name read from Android string resources.
 */
package cn.com.pelrara.parksmanager.park.dutysorttype;

import cn.com.pelrara.parksmanager.Base;
import cn.com.pelrara.parksmanager.R;

public enum DutySortType {
    DEFAULT{
        @Override
        public String getId() {
            // Ids run from 0 to 4 in declaration order and are returned as strings.
            return String.valueOf(0);
        }

        @Override
        public String getSortName() {
            // The sort name is a fixed key kept apart from the resource-based show name, so
            // editing the displayed text leaves it unchanged.
            return "default";
        }

        @Override
        public String getShowName(){
            // The string is looked up on each call rather than stored in the constant.
            return Base.getResources().getString(R.string.type_default);
        }
    },
    LOGINTIME{
        @Override
        public String getId() {
            return String.valueOf(1);
        }

        @Override
        public String getSortName() {
            return "loginTime";
        }

        @Override
        public String getShowName() {
            return Base.getResources().getString(R.string.type_start_time);
        }
    },
    PAID{
        @Override
        public String getId() {
            return String.valueOf(2);
        }

        @Override
        public String getSortName() {
            return "paid";
        }

        @Override
        public String getShowName() {
            return Base.getResources().getString(R.string.type_paid);
        }
    },
    UNPAID{
        @Override
        public String getId() {
            return String.valueOf(3);
        }

        @Override
        public String getSortName() {
            return "unPaid";
        }

        @Override
        public String getShowName() {
            return Base.getResources().getString(R.string.type_unpaid);
        }
    },
    EXCEPTIONNUM{
        @Override
        public String getId() {
            return String.valueOf(4);
        }

        @Override
        public String getSortName() {
            return "exceptionNum";
        }

        @Override
        public String getShowName() {
            return Base.getResources().getString(R.string.type_exception_num);
        }
    };
    /**
     * Every constant must override all three methods, since they are abstract.
     */
    public abstract String getId();
    public abstract String getSortName();
    public abstract String getShowName();
}
