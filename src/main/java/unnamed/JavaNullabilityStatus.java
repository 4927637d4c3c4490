/*
 * Immutable value that holds two report levels and an optional API version, plus a shared Strict
 * instance reachable both statically and through a companion object. The five-argument constructor
 * fills in omitted arguments from a bit mask, then delegates to the three-argument one. equals,
 * hashCode and toString all cover the same three fields.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JavaNullabilityStatus {
    public static final JavaNullabilityStatusCompanion Companion = new JavaNullabilityStatusCompanion(null);

    /**
     * Built with mask 6, so the version defaults to ApiVersion(1, 0) and the after-level copies
     * STRICT.
     */
    @NotNull
    public static final JavaNullabilityStatus Strict = new JavaNullabilityStatus(ReportLevel.STRICT, (ApiVersion) null, (ReportLevel) null, 6, (DefaultConstructorMarker) null);

    @NotNull
    public final ReportLevel reportLevelAfter;

    @NotNull
    public final ReportLevel reportLevelBefore;

    @Nullable
    public final ApiVersion sinceVersion;

    /**
     * Null report levels are rejected by the Kotlin intrinsic checks, which throw and name the
     * parameter; sinceVersion may be null.
     */
    public JavaNullabilityStatus(@NotNull ReportLevel reportLevelBefore2, @Nullable ApiVersion sinceVersion2, @NotNull ReportLevel reportLevelAfter2) {
        Intrinsics.checkNotNullParameter(reportLevelBefore2, "reportLevelBefore");
        Intrinsics.checkNotNullParameter(reportLevelAfter2, "reportLevelAfter");
        this.reportLevelBefore = reportLevelBefore2;
        this.sinceVersion = sinceVersion2;
        this.reportLevelAfter = reportLevelAfter2;
    }

    @NotNull
    public static final JavaNullabilityStatus getStrict() {
        return Strict;
    }

    @Nullable
    public final ApiVersion getSinceVersion() {
        return this.sinceVersion;
    }

    @NotNull
    public final ReportLevel getReportLevelAfter() {
        return this.reportLevelAfter;
    }

    @NotNull
    public final ReportLevel getReportLevelBefore() {
        return this.reportLevelBefore;
    }

    /**
     * Mask bit 2 replaces apiVersion with ApiVersion(1, 0), and mask bit 4 replaces reportLevel
     * with warn. For example, i = 4 keeps the passed version but makes the after-level equal to
     * the before-level.
     */
    public JavaNullabilityStatus(ReportLevel warn, ApiVersion apiVersion, ReportLevel reportLevel, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(warn, (i & 2) != 0 ? new ApiVersion(1, 0) : apiVersion, (i & 4) != 0 ? warn : reportLevel);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JavaNullabilityStatus)) {
            return false;
        }
        JavaNullabilityStatus javaNullabilityStatus = (JavaNullabilityStatus) other;
        // The report levels are enums compared by identity, while the nullable version uses
        // null-aware equality, so two null versions count as equal.
        if (this.reportLevelBefore != javaNullabilityStatus.reportLevelBefore || !Intrinsics.areEqual(this.sinceVersion, javaNullabilityStatus.sinceVersion) || this.reportLevelAfter != javaNullabilityStatus.reportLevelAfter) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31, and a null sinceVersion contributes 0; this
        // keeps the hash consistent with equals treating two nulls as equal.
        int result = this.reportLevelBefore.hashCode() * 31;
        ApiVersion apiVersion = this.sinceVersion;
        return ((result + (apiVersion == null ? 0 : apiVersion.hashCode())) * 31) + this.reportLevelAfter.hashCode();
    }

    @NotNull
    public String toString() {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ')';
    }

    public static final class JavaNullabilityStatusCompanion {
        public JavaNullabilityStatusCompanion() {
        }

        @NotNull
        public final JavaNullabilityStatus getStrict() {
            return JavaNullabilityStatus.getStrict();
        }

        public JavaNullabilityStatusCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
