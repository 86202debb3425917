package kr.co.pritevia.bigcensa.elasticsearch.client.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * One hit: the stored document and, when the request asked for it, its highlight fragments by
 * field name.
 */
@Data
public class Hit {

    /**
     * Raw JSON, so documents of any shape fit; read fields by name.
     */
    @SerializedName("_source")
    @Expose
    private JsonObject source;

    /**
     * Null when the request asked for no highlighting.
     */
    @SerializedName("highlight")
    @Expose
    private Map<String, List<String>> highlight;
}
