/*
 * Two-argument coroutine block that installs composable content on a ComposeView. invoke builds a
 * fresh copy through create and then runs invokeSuspend. That sets the view's content to a
 * composable wrapping the fragment and returns without suspending.
 */
package app.story;

import androidx.compose.ui.platform.ComposeView;

import app.compose.screens.ComposeContentLambda;

import app.coroutines.ArityContinuation;

import app.ui.composables.ComposableLambda;

import common.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import results.ResultKt;

import suspending.Continuation;

public final class ComposeSetContentLambda extends ArityContinuation implements Function2 {
    public final ComposeView view;
    public final StoryFragment fragment;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before the view is touched.
        ResultKt.throwOnFailure(obj);
        final ComposableLambda content = ComposableLambdas.composableLambdaInstance(-1240407364, new ComposeContentLambda(this.fragment, 23), true);
        view.setContent(content);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ComposeSetContentLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ComposeSetContentLambda(ComposeView view, StoryFragment storyFragment, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.fragment = storyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, so only the view, the fragment and the continuation carry
        // into the copy.
        return new ComposeSetContentLambda(this.view, this.fragment, continuation);
    }
}
