package com.melreza.budget.pojo;

import java.util.ArrayList;
import java.util.List;

public class Construction {
    private String name;
    private String unit;
    private double quantity;
    /** quantity per m² of the room; 0 keeps the quantity when the area changes */
    private double ratio;
    private double price;
    private double loss;
    private List<Material> materials = new ArrayList<>();

    public Construction(String name, String unit, double quantity, double price) {
        this.name = name;
        this.unit = unit;
        this.quantity = quantity;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getRatio() {
        return ratio;
    }

    public double getPrice() {
        return price;
    }

    public double getLoss() {
        return loss;
    }

    public void setLoss(double loss) {
        this.loss = loss;
    }

    public List<Material> getMaterials() {
        return materials;
    }
}
