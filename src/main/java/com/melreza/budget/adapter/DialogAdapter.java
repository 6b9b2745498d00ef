package com.melreza.budget.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melreza.budget.R;
import com.melreza.budget.pojo.Material;
import com.melreza.budget.utils.NumberFormat;

import java.util.List;

/** A construction's materials: name, quantity per unit of the construction, unit price. */
public class DialogAdapter extends BaseQuickAdapter<Material, BaseViewHolder> {

    public DialogAdapter(int layoutResId, List<Material> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Material item) {
        helper.setText(R.id.name, item.getName() + (item.isMain() ? "(主材)" : "(辅材)"))
                .setText(R.id.num, NumberFormat.doubleToString(item.getNum()) + item.getUnit())
                .setText(R.id.price, NumberFormat.formatSpecialPrice(item.getPrice(), "/", item.getUnit()));
    }
}
