/*
 * Runs SearchFragment in a plain FragmentActivity under Robolectric and checks how its input and
 * suggestion views behave across arguments, lifecycle and clearing. Each test starts the fragment
 * through start, which can put an initial query into the arguments before the fragment is added,
 * then drains the main looper so posted work has run.
 */
package com.obsatro.sdk.search.ui

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import com.obsatro.sdk.search.ui.model.SearchProperties
import com.obsatro.sdk.search.ui.model.SearchSuggestion
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SDK's search fragment in a plain activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFragmentTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, already
     * created, started and resumed by setup.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val suggestion = SearchSuggestion(0, "Home", "Main Street 1", "home")

    private fun start(query: String? = null) = SearchFragment.newInstance(SearchProperties("key")).also { f ->
        query?.let { f.requireArguments().putString(SearchFragment.SEARCH_QUERY_BUNDLE_KEY, it) }
        // commitNow attaches the fragment synchronously; idling the main looper then runs anything
        // it posted.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun initialQueryFromArgumentsIsShown() {
        val view = start("ab").requireView()
        assertEquals("ab", view.requireViewById<SearchView>(R.id.search_view).input)
    }

    @Test
    fun resumeDoesNotShowTheSuggestionAgain() {
        val fragment = start()
        fragment.setSuggestion(suggestion)
        shadowOf(Looper.getMainLooper()).idle()
        // Counts changes of the suggestion title from here on; after the suggestion is shown, two
        // pause/resume cycles must not set the title again.
        var shown = 0
        fragment.requireView().requireViewById<TextView>(R.id.search_suggestion_title).doAfterTextChanged { shown++ }
        controller.pause().resume().pause().resume()
        assertEquals(0, shown)
    }

    @Test
    fun suggestionSetWhileTypingIsShownWhenInputIsCleared() {
        val fragment = start()
        // The input is non-empty when the suggestion arrives; clearing the input must then show
        // that suggestion's title.
        fragment.setQuery("ab")
        shadowOf(Looper.getMainLooper()).idle()
        fragment.setSuggestion(suggestion)
        fragment.clear()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Home", fragment.requireView().requireViewById<TextView>(R.id.search_suggestion_title).text.toString())
    }
}
