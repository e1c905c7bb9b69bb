// Stand-in for Glide's com.bumptech.glide.load.DataSource: where loaded data came from (here only from the device).
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL
}
