// Stands in for the card-payment SDK's resource class (com.stripe.android.R): the SDK's resources it names are Material's, linked into the app.
package com.stripe.android;

/** The ids the SDK's resource class hands out, taken from the app's resources (one resource tree). */
public final class R {
    public static final class id {
        public static final int coordinator = com.limolabs.hamiltoncab.R.id.coordinator;
    }

    public static final class dimen {
        public static final int design_bottom_sheet_elevation = com.limolabs.hamiltoncab.R.dimen.design_bottom_sheet_elevation;
    }

    public static final class attr {
        public static final int colorSurface = com.limolabs.hamiltoncab.R.attr.colorSurface;
        public static final int colorOnSurface = com.limolabs.hamiltoncab.R.attr.colorOnSurface;
    }
}
