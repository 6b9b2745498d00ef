/*
 * A single shared instance holds the current CostList and the totals worked out from it. setData
 * must come before the other methods, since they read costList. refresh walks rooms, projects and
 * constructions, adding each construction's full price to money and its profit-raised main and
 * auxiliary material costs to the two profit totals. It also adds each material's amount to a sum
 * kept per name. After the list is changed in place, as NewRoomActivity does, refresh must run
 * again.
 */
package com.melreza.budget.utils;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.melreza.budget.pojo.BudgetRoom;
import com.melreza.budget.pojo.Construction;
import com.melreza.budget.pojo.CostList;
import com.melreza.budget.pojo.Material;
import com.melreza.budget.pojo.Project;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the current cost list and its sums: labour is quantity × price, a material's amount is its
 * quantity per unit × the construction's quantity × (1 + loss); each part is raised by its profit rate.
 */
public class BudgetMgr {
    private static final BudgetMgr instance = new BudgetMgr();
    private CostList costList;
    public double money, mainProfitMoney, auxiProfitMoney;
    /**
     * Keyed by material name; LinkedHashMap keeps first-seen order, which is the order the section
     * lists show.
     */
    private final Map<String, Material> mains = new LinkedHashMap<>(), auxis = new LinkedHashMap<>();

    public static BudgetMgr getInstance() {
        return instance;
    }

    public void setData(CostList costList) {
        this.costList = costList;
        refresh();
    }

    public CostList getCostList() {
        return costList;
    }

    public double getArea() {
        double area = 0;
        // Example: rooms of 50 and 30 give 80; no rooms give 0.
        for (BudgetRoom room : costList.getRooms()) area += room.getArea();
        return area;
    }

    public String getDesc() {
        // For 80 m² this gives "80m² ", then the layout and a trailing space.
        return NumberFormat.doubleToString(getArea()) + "m² " + costList.getLayout() + " ";
    }

    public void refresh() {
        // Everything is reset first, so each refresh recomputes from scratch instead of adding to
        // the last result.
        money = mainProfitMoney = auxiProfitMoney = 0;
        mains.clear();
        auxis.clear();
        for (BudgetRoom room : costList.getRooms()) {
            for (Project project : room.getProjects()) {
                for (Construction c : project.getConstructions()) {
                    money += getMoney(c);
                    mainProfitMoney += materials(c, true) * (1 + costList.getMainProfit());
                    auxiProfitMoney += materials(c, false) * (1 + costList.getAuxiProfit());
                    for (Material m : c.getMaterials()) {
                        Map<String, Material> sums = m.isMain() ? mains : auxis;
                        Material sum = sums.get(m.getName());
                        if (sum == null) {
                            // The first material of a name fixes the sum's unit and price; later
                            // ones with that name only add quantity.
                            sum = new Material(m.getName(), m.getUnit(), m.getPrice(), 0, m.isMain());
                            sums.put(m.getName(), sum);
                        }
                        sum.setNum(sum.getNum() + amount(c, m));
                    }
                }
            }
        }
    }

    private static double amount(Construction c, Material m) {
        // Example: 2 per unit, construction quantity 10 and loss 0.05 give 2 × 10 × 1.05 = 21.
        return m.getNum() * c.getQuantity() * (1 + c.getLoss());
    }

    private static double materials(Construction c, boolean main) {
        double sum = 0;
        for (Material m : c.getMaterials()) {
            if (m.isMain() == main) sum += amount(c, m) * m.getPrice();
        }
        return sum;
    }

    /**
     * Example: quantity 10 at price 5 with labour profit 0.1 gives 55. One main material of amount
     * 21 at price 3 with main profit 0.2 gives 63 × 1.2 = 75.6, for a total of 130.6.
     */
    public double getMoney(Construction c) {
        return c.getQuantity() * c.getPrice() * (1 + costList.getLaborProfit())
                + materials(c, true) * (1 + costList.getMainProfit()) + materials(c, false) * (1 + costList.getAuxiProfit());
    }

    private static List<SectionEntity<Material>> section(String header, Map<String, Material> sums) {
        List<SectionEntity<Material>> list = new ArrayList<>();
        list.add(new SectionEntity<Material>(true, header));
        for (Material m : sums.values()) list.add(new SectionEntity<>(m));
        return list;
    }

    public List<SectionEntity<Material>> getMainData() {
        return section("主材", mains);
    }

    public List<SectionEntity<Material>> getAuxiData() {
        return section("辅材", auxis);
    }

    public List<SectionEntity<Material>> getAllData() {
        // getMainData builds a new list on each call, so appending the auxiliary section changes
        // nothing held here.
        List<SectionEntity<Material>> list = getMainData();
        list.addAll(getAuxiData());
        return list;
    }

    public List<SectionEntity<Material>> getMainList() {
        return getMainData();
    }
}
