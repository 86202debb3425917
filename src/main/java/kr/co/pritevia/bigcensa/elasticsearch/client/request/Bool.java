/*
 * Models a bool query as Gson-serialized fields: must, must_not, should and filter clause lists,
 * plus an optional nested Query under "bool". The three-list constructor wraps a fresh inner Bool.
 * The put methods instead append to this object's own lists, creating each list on first use.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request;

import com.google.common.collect.Lists;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class Bool extends Query {

    @SerializedName("bool")
    @Expose
    private Query bool;

    @SerializedName("must")
    @Expose
    private List<Query> mustList;

    @SerializedName("must_not")
    @Expose
    private List<Query> mustNotList;

    @SerializedName("should")
    @Expose
    private List<Query> shouldList;

    @SerializedName("filter")
    @Expose
    private List<Query> filterList;

    public Bool() {
    }

    /**
     * Nests the given query so that it serializes under a "bool" key.
     */
    public Bool(Query query) {
        this.bool = query;
    }

    /**
     * The lists are set on an inner Bool, which gives
     * {"bool":{"must":...,"should":...,"must_not":...}}. The outer object's own lists stay null.
     */
    public Bool(List<Query> mustList, List<Query> shouldList, List<Query> mustNotList) {
        Bool bool = new Bool();
        bool.setMustList(mustList);
        bool.setShouldList(shouldList);
        bool.setMustNotList(mustNotList);
        this.bool = bool;
    }

    /**
     * Null queries are ignored. The list is created lazily, so clause types that are never used
     * stay null.
     */
    public void putMust(Query query) {
        if (query == null) return;
        if (mustList == null) {
            mustList = Lists.newArrayList();
        }
        mustList.add(query);
    }

    public void putMustNot(Query query) {
        if (query == null) return;
        if (mustNotList == null) {
            mustNotList = Lists.newArrayList();
        }
        mustNotList.add(query);
    }

    public void putShouldList(Query query) {
        if (query == null) return;
        if (shouldList == null) {
            shouldList = Lists.newArrayList();
        }
        shouldList.add(query);
    }

    /**
     * A null list is ignored. Elements are copied into this object's list, so later changes to
     * queryList are not seen here.
     */
    public void putMust(List<Query> queryList) {
        if (queryList == null) return;
        if (mustList == null) {
            mustList = Lists.newArrayList();
        }
        mustList.addAll(queryList);
    }

    public void putMustNot(List<Query> queryList) {
        if (queryList == null) return;
        if (mustNotList == null) {
            mustNotList = Lists.newArrayList();
        }
        mustNotList.addAll(queryList);
    }

    public void putShouldList(List<Query> queryList) {
        if (queryList == null) return;
        if (shouldList == null) {
            shouldList = Lists.newArrayList();
        }
        shouldList.addAll(queryList);
    }
}
