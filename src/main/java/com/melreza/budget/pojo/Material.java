package com.melreza.budget.pojo;

public class Material {
    private String name;
    private String unit;
    private double price;
    /** per unit of its construction; in the summed lists, the whole amount */
    private double num;
    private boolean main;

    public Material(String name, String unit, double price, double num, boolean main) {
        this.name = name;
        this.unit = unit;
        this.price = price;
        this.num = num;
        this.main = main;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public double getPrice() {
        return price;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public boolean isMain() {
        return main;
    }
}
