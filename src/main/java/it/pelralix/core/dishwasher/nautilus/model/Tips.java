package it.pelralix.core.dishwasher.nautilus.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of tips.json (read with Gson): the list of tips under "result".
 */
public class Tips {

    private List<Result> result = new ArrayList<>();

    public List<Result> getResult() {
        return result;
    }
}
