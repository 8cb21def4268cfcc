/*
 * A coroutine body that asks the splash activity's router to navigate with an ActionLambda built
 * from the activity and the captured blog post. invoke uses b to make a fresh instance with the
 * same activity and post, then runs i on it with Unit.
 */
package app.ui4;

import com.dorravex.android.ui.SplashActivity;
import com.dorravex.model.api.blog.BlogPost;

import app.notify.dispatch.ActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowBlogPost extends tw.i_2 implements Function2 {
    public final SplashActivity this$0;
    public final BlogPost $post;

    public ShowBlogPost(SplashActivity splashActivity, BlogPost blogPost, rw.f_2 $completion) {
        super(2, $completion);
        this.this$0 = splashActivity;
        this.$post = blogPost;
    }

    @Override
    public final rw.f_2 b(Object obj, rw.f_2 completion) {
        return new ShowBlogPost(this.this$0, this.$post, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowBlogPost) b(obj, (rw.f_2) obj2)).i(Unit.INSTANCE);
    }

    @Override
    public final Object i(Object obj) {
        jg.a_2.r2(obj);
        // The router is fetched from the activity only when the body runs, so each run uses
        // whatever getRouter returns at that moment.
        SplashActivity splashActivity = this.this$0;
        splashActivity.getRouter().navigate(new ActionLambda(13, splashActivity, this.$post));
        return Unit.INSTANCE;
    }
}
