package kr.co.pritevia.bigcensa.elasticsearch.client.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * The hits object of a search reply: the total number of matching documents (a number in
 * Elasticsearch 6.8) and the page of hits returned.
 */
@Data
public class Hits {

    /**
     * Counts every matching document, not only those in hits; from and size do not change it.
     */
    @SerializedName("total")
    @Expose
    private long total;

    @SerializedName("hits")
    @Expose
    private List<Hit> hits;
}
