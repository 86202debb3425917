/*
 * Builds the request body for a search limited to one form: a bool query whose must clauses are an
 * optional form filter followed by the caller's match queries, plus highlight, sort, from/size
 * paging and named terms aggregations. The full constructor fills a working Bool, wraps it in a
 * second Bool that becomes the query, and copies the other arguments unchanged. The no-argument
 * constructor and the setters let a caller assemble or adjust the body piece by piece. Setting a
 * new query drops the built filter and match clauses. Gson writes the fields under their
 * SerializedName keys, and equals and hashCode use all six.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kr.co.pritevia.bigcensa.elasticsearch.client.request.Bool;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.ConstantScore;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Filter;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Highlight;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Query;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Terms;

/**
 * Form query.
 * Used for specified form type.<br>
 * Uses {@link Bool} command with `must` conditions and {@link Highlight} command and sort and total data count and data from.<br>
 * When a form condition is given, it is added first as a constant score filter.
 */
public final class FormQuery {

	@SerializedName("query")
	@Expose
	private Query query;

	@SerializedName("highlight")
	@Expose
	private Highlight highlight;

	@SerializedName("sort")
	@Expose
	private List<Map<String, SortOrder>> sortList;

	/**
	 * Paging defaults are offset 0 and 10 hits; the full constructor overwrites both with its
	 * arguments.
	 */
	@SerializedName("from")
	@Expose
	private long from = 0;

	@SerializedName("size")
	@Expose
	private long size = 10;

	@SerializedName("aggs")
	@Expose
	private Map<String, Terms> aggsMap;

	/**
	 * Leaves query, highlight, sortList and aggsMap null.
	 */
	public FormQuery() {

	}

	/**
	 * Constructor
	 * @param terms specified form condition
	 * @param matchList the {@link Match} list
	 * @param highlight the {@link Highlight} command
	 * @param sortList the sort list
	 * @param from the data from
	 * @param size the size of data
	 * @param aggsMap the {@link Terms} aggregations by name
	 */
	public FormQuery(Terms terms, List<Query> matchList, Highlight highlight,
			List<Map<String, SortOrder>> sortList, long from, long size,
			Map<String, Terms> aggsMap) {
		// This Bool only collects must clauses; the object stored in query is the second Bool
		// built from it below.
		Bool bool = new Bool();
		if (terms != null) {
			// ConstantScore gives every document that passes the terms filter the same score, so
			// the form condition narrows the hits while relevance ranking comes from the match
			// clauses.
			ConstantScore constantScore = new ConstantScore(new Filter(terms));
			bool.putMust(constantScore);
		}
		// Runs whether or not terms was given and comes after the form filter, so when a filter
		// exists it is always the first must clause.
		bool.putMust(matchList);

		this.query = new Bool(bool);

		this.highlight = highlight;
		this.sortList = sortList;
		this.from = from;
		this.size = size;
		this.aggsMap = aggsMap;
	}

	public Query getQuery() {
		return query;
	}

	public Highlight getHighlight() {
		return highlight;
	}

	public List<Map<String, SortOrder>> getSortList() {
		return sortList;
	}

	public long getFrom() {
		return from;
	}

	public long getSize() {
		return size;
	}

	public Map<String, Terms> getAggsMap() {
		return aggsMap;
	}

	public void setQuery(Query query) {
		this.query = query;
	}

	public void setHighlight(Highlight highlight) {
		this.highlight = highlight;
	}

	public void setSortList(List<Map<String, SortOrder>> sortList) {
		this.sortList = sortList;
	}

	public void setFrom(long from) {
		this.from = from;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setAggsMap(Map<String, Terms> aggsMap) {
		this.aggsMap = aggsMap;
	}

	@Override
	public String toString() {
		return "FormQuery(query=" + this.getQuery() + ", highlight=" + this.getHighlight() + ", sortList=" + this.getSortList() + ", from=" + this.getFrom() + ", size=" + this.getSize() + ", aggsMap=" + this.getAggsMap() + ")";
	}

	@Override
	public boolean equals(Object o) {
		// Compares every serialized field.
		if (o == this) return true;
		// Because the class is final, instanceof here accepts only FormQuery itself, which keeps
		// equals symmetric.
		if (!(o instanceof FormQuery)) return false;
		final FormQuery other = (FormQuery) o;
		final Object this$query = this.getQuery();
		final Object other$query = other.getQuery();
		if (this$query == null ? other$query != null : !this$query.equals(other$query)) return false;
		final Object this$highlight = this.getHighlight();
		final Object other$highlight = other.getHighlight();
		if (this$highlight == null ? other$highlight != null : !this$highlight.equals(other$highlight)) return false;
		final Object this$sortList = this.getSortList();
		final Object other$sortList = other.getSortList();
		if (this$sortList == null ? other$sortList != null : !this$sortList.equals(other$sortList)) return false;
		if (this.getFrom() != other.getFrom()) return false;
		if (this.getSize() != other.getSize()) return false;
		final Object this$aggsMap = this.getAggsMap();
		final Object other$aggsMap = other.getAggsMap();
		if (this$aggsMap == null ? other$aggsMap != null : !this$aggsMap.equals(other$aggsMap)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $query = this.getQuery();
		result = result * PRIME + ($query == null ? 43 : $query.hashCode());
		final Object $highlight = this.getHighlight();
		result = result * PRIME + ($highlight == null ? 43 : $highlight.hashCode());
		final Object $sortList = this.getSortList();
		result = result * PRIME + ($sortList == null ? 43 : $sortList.hashCode());
		final long $from = this.getFrom();
		// Folds the 64-bit value into 32 bits by XOR of its two halves: from = 4294967296 (1
		// shifted left 32) contributes 1, and small values such as 0 or 10 contribute themselves.
		result = result * PRIME + (int) ($from ^ ($from >>> 32));
		final long $size = this.getSize();
		result = result * PRIME + (int) ($size ^ ($size >>> 32));
		final Object $aggsMap = this.getAggsMap();
		result = result * PRIME + ($aggsMap == null ? 43 : $aggsMap.hashCode());
		return result;
	}
}
