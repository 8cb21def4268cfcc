package forgotpassword;

import app.compose.ScaleMode;

public abstract class ToggleFlags {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by ScaleMode.values(5). Entries left at 0 get no branch.
        int[] iArr = new int[ScaleMode.values(5).length];
        // Only the entry at index 3 has a dedicated branch.
        iArr[3] = 1;
        $EnumSwitchMapping$0 = iArr;
    }
}
