package com.melreza.budget.pojo;

import java.util.ArrayList;
import java.util.List;

public class Project {
    private String name;
    private List<Construction> constructions = new ArrayList<>();

    public Project(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Construction> getConstructions() {
        return constructions;
    }
}
