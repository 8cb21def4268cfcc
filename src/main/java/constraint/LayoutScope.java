package constraint;

import androidx.compose.ui.Modifier;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A ConstraintLayout's scope as the app's compiled constraint content uses it: the helpers' hash
 * (to tell when the layout must be measured again), the reset, the references, and constrainAs.
 */
public final class LayoutScope {
    /** constrainAs needs a scope to call it on; it reads nothing of that scope's state. */
    private static final ConstraintLayoutScope PLAIN = new ConstraintLayoutScope();

    private final ConstraintLayoutScope scope;

    public LayoutScope(ConstraintLayoutScope scope) {
        this.scope = scope;
    }

    public int getLayoutHash() {
        return scope.getHelpersHashCode();
    }

    public void update() {
        scope.reset();
    }

    public ConstraintLayoutScope.ConstrainedLayoutReferences createHolder() {
        return scope.createRefs();
    }

    /** {@code modifier.constrainAs(ref, block)}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier constrainAs(Modifier modifier, ConstrainedLayoutReference ref, Function1 block) {
        return PLAIN.constrainAs(modifier, ref, (Function1<? super ConstrainScope, Unit>) block);
    }
}
