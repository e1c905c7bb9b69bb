/*
 * A group header of the junk clean list that expands over its OneLevelGarbageInfo children, held
 * in the base class's mSubItems. It carries a title, an icon, a {number, unit} size text and a
 * checked state. Title, icon, check icon, loading flag and group id are fixed at construction; the
 * checked state, size text and byte size can be changed later.
 */
package unnamed;

import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;

import kotlin.Pair;

/** A group row of the junk clean list (row type 0): title, icon, size text and its found items. */
public class JunkGroupItem extends AbstractExpandableItem<OneLevelGarbageInfo> implements JunkListItem {
    private final String title;
    private final int iconRes;
    private Pair<String, String> sizePair;
    private final int checkIcon;
    private boolean groupChecked;
    private final boolean loading;
    private final int groupId;
    private long garbageSize;

    /** A group still being scanned (no items yet). */
    public JunkGroupItem(String title, int iconRes, Pair<String, String> sizePair, int checkIcon,
                         boolean groupChecked, boolean loading) {
        // Group id -1 and null children mark the placeholder shown while scanning.
        this(title, iconRes, sizePair, checkIcon, groupChecked, loading, -1, null);
    }

    public JunkGroupItem(String title, int iconRes, Pair<String, String> sizePair, int checkIcon,
                         boolean groupChecked, boolean loading, int groupId, ArrayList<OneLevelGarbageInfo> subItems) {
        this.title = title;
        this.iconRes = iconRes;
        this.sizePair = sizePair;
        this.checkIcon = checkIcon;
        this.groupChecked = groupChecked;
        this.loading = loading;
        this.groupId = groupId;
        this.mSubItems = subItems;
    }

    @Override
    public int getItemType() {
        // Type 0 marks this as a group row to a multi-type adapter.
        return 0;
    }

    public String title() {
        return title;
    }

    public int iconRes() {
        return iconRes;
    }

    public Pair<String, String> sizePair() {
        return sizePair;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isGroupChecked() {
        return groupChecked;
    }

    /**
     * Changes only this row's flag; the children's checked states are not touched here.
     */
    public void updateGroupChecked(boolean checked) {
        groupChecked = checked;
    }

    public int groupId() {
        return groupId;
    }

    /**
     * The shown size text is set apart from updateGarbageSize; neither one updates the other.
     */
    public void updateSizePair(Pair<String, String> sizePair) {
        this.sizePair = sizePair;
    }

    public void updateGarbageSize(long garbageSize) {
        this.garbageSize = garbageSize;
    }
}
