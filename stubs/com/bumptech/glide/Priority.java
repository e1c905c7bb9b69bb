// Stand-in for Glide's com.bumptech.glide.Priority (the published Glide jar is not used beside the stand-ins of its
// package-private engine types): the order in which loads are served, most urgent first.
package com.bumptech.glide;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
