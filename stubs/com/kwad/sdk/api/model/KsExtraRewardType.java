package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Kuaishou ad SDK's annotation on extra-reward types (not served). */
@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
