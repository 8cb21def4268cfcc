/*
 * Fills three tables once, when the class loads. Code that switches on one of these enums reads
 * the entry at the constant's ordinal and branches on that number.
 */
package app.ui4;

import com.dorravex.model.config.PushSettingType;

import app.navigation.NavigationType;

// Case numbers for switches over PushSettingType, NavigationType and MainTab, indexed by ordinal
public abstract class PushSwitchMaps {
    public static final int[] $SwitchMap$com$dorravex$model$config$PushSettingType;
    public static final int[] $SwitchMap$app$navigation$NavigationType;
    public static final int[] $SwitchMap$app$ui4$MainTab;

    static {
        // Indexed through named constants, so this table stays correct even if the order of
        // PushSettingType changes.
        int[] pushSettingTypes = new int[PushSettingType.values().length];
        pushSettingTypes[PushSettingType.AllPush.ordinal()] = 1;
        pushSettingTypes[PushSettingType.MorningReminder.ordinal()] = 2;
        pushSettingTypes[PushSettingType.EveningReminder.ordinal()] = 3;
        pushSettingTypes[PushSettingType.SymptomTracking.ordinal()] = 4;
        pushSettingTypes[PushSettingType.SubscriptionExpiry.ordinal()] = 5;
        $SwitchMap$com$dorravex$model$config$PushSettingType = pushSettingTypes;
        // Requires NavigationType to have at least 15 constants. Positions 0 to 14 get cases 1 to
        // 15 in a shuffled order; for example, position 1 gets 5 and position 9 gets 6.
        int[] navigationTypes = new int[NavigationType.values().length];
        navigationTypes[0] = 1;
        navigationTypes[2] = 2;
        navigationTypes[3] = 3;
        navigationTypes[4] = 4;
        navigationTypes[1] = 5;
        navigationTypes[9] = 6;
        navigationTypes[10] = 7;
        navigationTypes[5] = 8;
        navigationTypes[6] = 9;
        navigationTypes[7] = 10;
        navigationTypes[8] = 11;
        navigationTypes[11] = 12;
        navigationTypes[12] = 13;
        navigationTypes[13] = 14;
        navigationTypes[14] = 15;
        $SwitchMap$app$navigation$NavigationType = navigationTypes;
        // Indexed by literal positions, so this table depends on MainTab's current order. All 17
        // positions, 0 to 16, get distinct cases 1 to 17. For example, Subscriptions at position
        // 10 gets case 2 and Basket at position 2 gets case 7.
        int[] mainTabs = new int[MainTab.values().length];
        mainTabs[0] = 1;
        mainTabs[10] = 2;
        mainTabs[1] = 3;
        mainTabs[9] = 4;
        mainTabs[3] = 5;
        mainTabs[4] = 6;
        mainTabs[2] = 7;
        mainTabs[5] = 8;
        mainTabs[6] = 9;
        mainTabs[7] = 10;
        mainTabs[8] = 11;
        mainTabs[11] = 12;
        mainTabs[12] = 13;
        mainTabs[13] = 14;
        mainTabs[14] = 15;
        mainTabs[15] = 16;
        mainTabs[16] = 17;
        $SwitchMap$app$ui4$MainTab = mainTabs;
    }
}
