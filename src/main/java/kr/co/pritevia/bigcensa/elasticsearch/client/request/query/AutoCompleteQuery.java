/*
 * Builds the request body for an autocomplete search: one match query made from the caller's text,
 * an optional sort list, and from/size paging that starts at the first hit and returns 10. The
 * text constructor converts the text with Util.disassemble and puts the result in a MatchField
 * with operator "and", so every term of it must match. It then wraps that MatchField in a Match on
 * the given field. Gson writes the fields under their SerializedName keys, and equals, hashCode
 * and toString all cover the same four fields.
 */
package kr.co.pritevia.bigcensa.elasticsearch.client.request.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import kr.co.pritevia.bigcensa.elasticsearch.client.Util;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Match;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.MatchField;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.Query;
import kr.co.pritevia.bigcensa.elasticsearch.client.request.SortOrder;

/**
 * Used for auto complete queries.
 */
public final class AutoCompleteQuery {

	@SerializedName("query")
	@Expose
	private Query query;

	@SerializedName("sort")
	@Expose
	private List<Map<String, SortOrder>> sortList;

	@SerializedName("from")
	@Expose
	private long from = 0;

	@SerializedName("size")
	@Expose
	private long size = 10;

	/**
	 * Leaves query and sortList null, so a caller must call setQuery before the object can serve
	 * as a search; from and size keep 0 and 10.
	 */
	public AutoCompleteQuery() {

	}

	public AutoCompleteQuery(String text, String field) {
		// Delegates with a null sort list.
		this(text, field, null);
	}

	public AutoCompleteQuery(String text, String field, List<Map<String, SortOrder>> sortList) {
		// Only the converted form of the text reaches the query, so callers pass the raw input
		// here.
		String jaso = Util.disassemble(text);
		MatchField matchField = new MatchField();
		matchField.setQuery(jaso);
		matchField.setOperator("and");
		query = new Match(field, matchField);

		this.sortList = sortList;
	}

	public Query getQuery() {
		return query;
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

	public void setQuery(Query query) {
		this.query = query;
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

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AutoCompleteQuery)) return false;
		final AutoCompleteQuery other = (AutoCompleteQuery) o;
		final Object this$query = this.getQuery();
		final Object other$query = other.getQuery();
		if (this$query == null ? other$query != null : !this$query.equals(other$query)) return false;
		final Object this$sortList = this.getSortList();
		final Object other$sortList = other.getSortList();
		if (this$sortList == null ? other$sortList != null : !this$sortList.equals(other$sortList)) return false;
		if (this.getFrom() != other.getFrom()) return false;
		if (this.getSize() != other.getSize()) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $query = this.getQuery();
		// With the default constructor (query and sortList null, from 0, size 10) the steps give
		// 1*59+43=102, then 102*59+43=6061, then 6061*59+0=357599, and finally
		// 357599*59+10=21098351.
		result = result * PRIME + ($query == null ? 43 : $query.hashCode());
		final Object $sortList = this.getSortList();
		result = result * PRIME + ($sortList == null ? 43 : $sortList.hashCode());
		final long $from = this.getFrom();
		result = result * PRIME + (int) ($from ^ ($from >>> 32));
		final long $size = this.getSize();
		result = result * PRIME + (int) ($size ^ ($size >>> 32));
		return result;
	}

	@Override
	public String toString() {
		return "AutoCompleteQuery(query=" + this.getQuery() + ", sortList=" + this.getSortList() + ", from=" + this.getFrom() + ", size=" + this.getSize() + ")";
	}
}
