// Stand-in for SectionedRecyclerViewAdapter 2.x (io.github.luizgrp), which no registry serves;
// not the real library. A section that always shows its loaded content.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters sectionParameters) {
        super(sectionParameters);
    }
}
