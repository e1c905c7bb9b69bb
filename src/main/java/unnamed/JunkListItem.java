package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the junk clean list: a group (type 0), an app or APK file (type 1) or a kind of garbage (type 2). */
public interface JunkListItem extends MultiItemEntity {
}
