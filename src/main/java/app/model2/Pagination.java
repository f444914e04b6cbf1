package app.model2;

import com.google.gson.annotations.SerializedName;

public abstract class Pagination {

	@SerializedName("current_page")
	private int currentPage;

	@SerializedName("per_page")
	private int perPage;

	@SerializedName("total_entries")
	private int totalEntries;

	// Computed on each call from the deserialized counts. Example: perPage 20, currentPage 2,
	// totalEntries 45 gives 40 < 45, so there is a next page and it is 3.
	public final boolean isHasNextPage() {
		return perPage * currentPage < totalEntries;
	}

	public final int getNextPage() {
		return currentPage + 1;
	}
}
