package com.jalterel.api.response;

import java.util.List;

/**
 * Column list answer whose beans carry a code and name from the server plus one flag held only on
 * the client.
 */
public class ColumnsResponse extends BaseHttpResponse {

    /**
     * Null when the answer has no data key.
     */
    List<ColumnBean> data;

    public List<ColumnBean> getData() {
        return data;
    }

    public static class ColumnBean {
        String columnCode;

        String columnName;

        /**
         * Only the panel sets it; the server never sends it.
         */
        transient boolean select;

        public String getColumnCode() {
            return columnCode;
        }

        public void setColumnCode(String columnCode) {
            this.columnCode = columnCode;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        /**
         * Gson skips transient fields, so every parsed bean starts with select false, and a select
         * key in the JSON is ignored.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
