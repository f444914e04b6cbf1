package app.model2;

import com.google.gson.annotations.SerializedName;

public abstract class Pagination {

	@SerializedName("current_page")
	private int currentPage;

	@SerializedName("per_page")
	private int perPage;

	@SerializedName("total_entries")
	private int totalEntries;

	private final boolean hasNextPage;

	private final int nextPage;

	// Computed once, from the field values present at construction time
	{
		// The two fields are fixed at construction, so later writes to the counts never change
		// them. Example: perPage 20, currentPage 2, totalEntries 45 gives 40 < 45, so hasNextPage
		// is true and nextPage is 3.
		hasNextPage = perPage * currentPage < totalEntries;
		nextPage = currentPage + 1;
	}

	public final boolean isHasNextPage() {
		return hasNextPage;
	}

	public final int getNextPage() {
		return nextPage;
	}
}
