/*
 * Coroutine block that fetches favorites from the translation DAO with getFavorite(1) on the
 * launching dispatcher. It then switches to Dispatchers.Main to hand the resulting LiveData to
 * BookmarkLoadAction.
 */
package app.bookmark.viewmodel

import androidx.lifecycle.LiveData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

class BookmarkLoader(val viewModel: BookmarkViewModel, @JvmField val onLoaded: (LiveData<Any>?) -> Unit) : suspend (CoroutineScope) -> Unit {

     /** Run as the launched coroutine's block. */
     override suspend fun invoke(scope: CoroutineScope) = load()

     suspend fun load() {
        val liveDataHolder = Ref.ObjectRef<LiveData<*>>()
        // If the database is null, the holder stays null and null is passed on.
        liveDataHolder.element = viewModel.database?.translationDao()?.let {
            it.getFavorite(1)
        }

        withContext(Dispatchers.Main) {
            // Hand the result over on the main thread
            BookmarkLoadAction(this@BookmarkLoader, liveDataHolder, null).invokeSuspend(Unit)
        }
    }
}
