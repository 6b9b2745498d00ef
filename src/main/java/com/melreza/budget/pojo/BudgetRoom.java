package com.melreza.budget.pojo;

import java.util.ArrayList;
import java.util.List;

public class BudgetRoom {
    private String name;
    private double area;
    private List<Project> projects = new ArrayList<>();
    private boolean addConstruction;

    public BudgetRoom(String name, double area) {
        this.name = name;
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public List<Project> getProjects() {
        return projects;
    }

    public boolean isAddConstruction() {
        return addConstruction;
    }

    public void setAddConstruction(boolean addConstruction) {
        this.addConstruction = addConstruction;
    }
}
