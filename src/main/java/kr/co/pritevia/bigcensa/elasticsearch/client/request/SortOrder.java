/*
 * Sort directions, written by Gson as the strings "asc" and "desc" through SerializedName.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.annotations.SerializedName;

public enum SortOrder {
    /**
     * Ascending order
     */
    @SerializedName("asc") ASC,
    /**
     * Descending order
     */
    @SerializedName("desc") DESC;

}
