package it.pelralix.core.activities.enrollment;

/**
 * Phone variant of {@link NRLM_MW_DownloadMWData}. Intentionally inherits all
 * download/flow behavior from the base class.
 */
public class NRLM_MW_DownloadMWDataPhone extends NRLM_MW_DownloadMWData {
}
