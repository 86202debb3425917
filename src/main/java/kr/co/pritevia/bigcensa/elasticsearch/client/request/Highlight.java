/*
 * Collects per-field highlight settings in a JsonObject, keyed by field name and serialized as
 * "fields".
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Highlight {

    @SerializedName("fields")
    @Expose
    private JsonObject highlightMaps;

    public Highlight() {
    }

    /**
     * Starts with a single field that uses HighlightField's default settings.
     */
    public Highlight(String field) {
        this.highlightMaps = new JsonObject();
        highlightMaps.add(field, new Gson().toJsonTree(new HighlightField()));
    }

    public void add(String field, HighlightField highlightField) {
        if(highlightMaps  == null) highlightMaps = new JsonObject();
        // The settings are converted to a JSON tree at this point, so later changes to
        // highlightField are not reflected. Adding a field name that already exists replaces its
        // entry.
        highlightMaps.add(field, new Gson().toJsonTree(highlightField));
    }
}
