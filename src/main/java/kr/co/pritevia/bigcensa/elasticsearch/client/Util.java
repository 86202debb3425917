/*
 * Static helpers for calling Elasticsearch through the low-level RestClient. Gson turns request
 * objects into JSON and response bodies back into classes. Every performRequest overload ends in
 * one call that wraps the body as a JSON entity, and count builds on that path to read a document
 * count. disassemble is separate: it splits Hangul syllables into their components using the three
 * lookup tables.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.nio.entity.NStringEntity;
import org.apache.http.util.EntityUtils;
import org.elasticsearch.client.Response;
import org.elasticsearch.client.RestClient;

public final class Util {

    public static String serialization(Object obj) {
        return serialization(obj, true);
    }

    public static String serialization(Object obj, boolean prettyPrint) {
        Gson gson = null;

        if(prettyPrint)
            gson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();
        else
            gson = new GsonBuilder().disableHtmlEscaping().create();

        return gson.toJson(obj);
    }

    /**
     * Returns Object, so callers must cast the result to T themselves.
     */
    public static <T> Object deserialization(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    public static <T> Object deserialization(Response response, Class<T> classOfT) {
        String json = null;

        try {
            json = EntityUtils.toString(response.getEntity());
        } catch (IOException e) {
            // A failure while reading the response body is rethrown unchecked, so callers need no
            // IOException handling here.
            throw new UncheckedIOException(e);
        }

        return new Gson().fromJson(json, classOfT);
    }

    public static Response performRequest(RestClient restClient, String method, String endpoint) throws Exception {
        Map<String, String> params = Collections.emptyMap();
        // Sends an empty string body with no query parameters.
        return performRequest(restClient, method, endpoint, params, "");
    }

    public static Response performRequest(RestClient restClient, String method, String endpoint, String json) throws Exception {
        Map<String, String> params = Collections.emptyMap();
        return performRequest(restClient, method, endpoint, params, json);
    }

    public static Response performRequest(RestClient restClient, String method, String endpoint, Map<String, String> params, String json) throws Exception {
        // Every overload ends here, and the body always goes out with the application/json content
        // type.
        HttpEntity entity = new NStringEntity(json, ContentType.APPLICATION_JSON);
        return restClient.performRequest(method, endpoint, params,entity);
    }

    public static long count(RestClient restClient, String index, String type) throws Exception {
        String method = HttpPost.METHOD_NAME;
        String endpoint = "/" + index + "/" + type + "/_count/";
        Response response = performRequest(restClient, method, endpoint);
        String result = EntityUtils.toString(response.getEntity());
        // Reads the count from the raw body text rather than through Gson. For
        // {"count":42,"_shards":...}, the split keeps {"count":42, and cutting the 9-character
        // prefix leaves 42. This needs count to be the first key in the response.
        String str = result.split(",")[0].substring("{\"count\":".length());
        return Long.parseLong(str);
    }

    /**
     * Tables indexed by the three components computed in disassemble. JongSung has 28 entries, and
     * its entry 0 stands for no final component.
     */
    static final char[] ChoSung = { 0x3131, 0x3132, 0x3134, 0x3137, 0x3138, 0x3139, 0x3141, 0x3142, 0x3143, 0x3145,
            0x3146, 0x3147, 0x3148, 0x3149, 0x314a, 0x314b, 0x314c, 0x314d, 0x314e };

    static final char[] JwungSung = { 0x314f, 0x3150, 0x3151, 0x3152, 0x3153, 0x3154, 0x3155, 0x3156, 0x3157, 0x3158,
            0x3159, 0x315a, 0x315b, 0x315c, 0x315d, 0x315e, 0x315f, 0x3160, 0x3161, 0x3162, 0x3163 };

    static final char[] JongSung = { 0x0000, 0x3131, 0x3132, 0x3133, 0x3134, 0x3135, 0x3136, 0x3137, 0x3139, 0x313a,
            0x313b, 0x313c, 0x313d, 0x313e, 0x313f, 0x3140, 0x3141, 0x3142, 0x3144, 0x3145, 0x3146, 0x3147, 0x3148,
            0x314a, 0x314b, 0x314c, 0x314d, 0x314e };

    /**
     * 한글 음절을 초성/중성/종성 자모로 분리
     */
    public static String disassemble(String text) {
        String result = "";
        int cho, jwung, code; // 구성요소 코드

        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // Only characters in the precomposed syllable range U+AC00..U+D7A3 are split; any
            // other character is copied unchanged. Each syllable's offset is cho*588 + jwung*28 +
            // jong. For example, offset 600 gives cho 1 with remainder 12, so jwung is 0 and jong
            // is 12.
            if (ch >= 0xAC00 && ch <= 0xD7A3) {
                code = ch - 0xAC00;
                cho = code / (21 * 28);
                code %= (21 * 28);
                jwung = code / 28;
                code %= 28;
                result += ChoSung[cho];
                result += JwungSung[jwung];
                // A final index of zero means the syllable has no final component, so nothing is
                // appended.
                if (code != 0) result += JongSung[code];
            } else {
                result += ch;
            }
        }

        return result;
    }
}
