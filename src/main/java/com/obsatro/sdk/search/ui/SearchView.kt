package com.obsatro.sdk.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.ui.internal.SearchTextWatcher
import com.obsatro.sdk.search.ui.internal.SearchViewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A custom view for display a search text field.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttributes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttributes) {

    internal val binding: SearchViewBinding

    /**
     * Property holding a listener to input changes [SearchViewListener].
     * You should set a listener if you want to get notified about every character change in the search field.
     */
    var searchViewListener: SearchViewListener? = null

    /**
     * Property holding a list of available commands that can be inserted into the search field.
     * You should set a list of commands if you want to get notified when one of them is typed into the search field.
     */
    var commands: List<String> = emptyList()

    private val rxDisposable: CompositeDisposable = CompositeDisposable()

    init {
        // The layout is inflated without attaching so that the root can be added explicitly and
        // then reused as the binding's root. The cast further down requires that root to be a
        // FrameLayout, or construction fails with ClassCastException.
        val view = LayoutInflater.from(context).inflate(
            R.layout.search_view,
            this,
            false
        )
        addView(view)
        // A layout missing either child ID fails construction right away with a message naming the
        // resource. Nothing is left to fail later on a null view.
        val searchBoxDeleteBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.search_box_delete_btn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.search_box_delete_btn)
            )
        val searchBoxEditField = ViewBindings.findChildViewById<EditText>(view, R.id.search_box_edit_field)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.search_box_edit_field)
            )
        binding = SearchViewBinding(view as FrameLayout, searchBoxDeleteBtn, searchBoxEditField).apply {
            searchBoxEditField
                .addTextChangedListener(SearchTextWatcher {
                    // The delete button is visible only while the field holds text. Because
                    // setText("") also fires this watcher, clearing the field hides the button.
                    confClearButtonVisibility(it.isNotEmpty())
                })
            // The field takes focus as soon as the view is built.
            searchBoxEditField.requestFocus()
        }
        // Both subscriptions start in init, are disposed in onDetachedFromWindow and start again in
        // onAttachedToWindow.
        observeOnSearchInputChanged()
        observeSearchQueryCancel()
    }

    /**
     * Gets the current inputted text.
     */
    val input: String
        get() = binding.searchBoxEditField.text.toString()

    private fun confClearButtonVisibility(isVisible: Boolean) {
        binding.searchBoxDeleteBtn.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun observeOnSearchInputChanged() {
        rxDisposable.add(
            binding.searchBoxEditField
                .textChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val query = it.toString()
                    // Only an exact match of the whole text against commands counts. A matching
                    // command gets onCommandInsert first and then onSearchQueryChanged as well.
                    // textChanges also emits the current text on subscribe, which happens before
                    // any listener can be set.
                    if (commands.contains(query)) {
                        searchViewListener?.onCommandInsert(query)
                    }
                    searchViewListener?.onSearchQueryChanged(query)
                }, {
                    if (Logger.isLoggable(LogLevel.ERROR)) {
                        Logger.__writeln_internal_do_not_use__(TAG, LogLevel.ERROR, "", it)
                    }
                })
        )
    }

    private fun observeSearchQueryCancel() {
        rxDisposable.add(
            binding.searchBoxDeleteBtn.clicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Clearing emits an empty query through the text-change stream. The listener then
                // also gets onSearchQueryCancel.
                clear()
                searchViewListener?.onSearchQueryCancel()
            }
        )
    }

    /**
     * Clears the search field of its text.
     */
    fun clear() {
        // This goes through the text watcher and the textChanges stream just like typed input.
        binding.searchBoxEditField.setText("")
    }

    /**
     * Check if the search field contains any input.
     * @return `true` if search field is not empty, `false` otherwise.
     */
    fun hasInput(): Boolean {
        return binding.searchBoxEditField.text.isNotEmpty()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (rxDisposable.size() == 0) {
            observeOnSearchInputChanged()
            observeSearchQueryCancel()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() disposes the current subscriptions but leaves the container usable.
        rxDisposable.clear()
    }

    /**
     * Sets value for the query.
     * @param query [Search] query to be used in query.
     */
    fun setQuery(query: String) {
        binding.searchBoxEditField.setText(query)
    }

    private companion object {
        val TAG = SearchView::class
    }
}
