package unnamed;

import androidx.preference.Preference;

/** A preference's summary provider. */
public interface SummarySource extends Preference.SummaryProvider<Preference> {
}
