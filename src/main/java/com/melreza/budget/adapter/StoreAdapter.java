package com.melreza.budget.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.melreza.budget.R;
import com.melreza.budget.pojo.Material;
import com.melreza.budget.utils.NumberFormat;

import java.util.List;

/** The material list: a header for each section, then a row a material with its amount and money. */
public class StoreAdapter extends BaseSectionQuickAdapter<SectionEntity<Material>, BaseViewHolder> {

    public StoreAdapter(int layoutResId, int sectionHeadResId, List<SectionEntity<Material>> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity<Material> item) {
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionEntity<Material> item) {
        Material m = item.t;
        helper.setText(R.id.name, m.getName())
                .setText(R.id.num, NumberFormat.doubleToString(m.getNum()) + m.getUnit())
                .setText(R.id.price, NumberFormat.formatSpecialPrice(m.getNum() * m.getPrice()));
    }
}
