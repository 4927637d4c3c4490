package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Kuaishou ad SDK's internal ad template (not served): the field this app reads. */
public class AdTemplate {

    public List<AdInfo> adInfoList = new ArrayList<>();
}
