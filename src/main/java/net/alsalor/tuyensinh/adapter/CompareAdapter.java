/*
 * Turns a list of Compare records into list rows, each showing a school's logo, name and code, its
 * faculty, an optional admission-type line and one comparison figure. getView inflates
 * item_compare only when no recycled view is passed in. It caches the child views in a ViewHolder
 * stored as the row's tag, then fills them from getItem(position). The list is kept as the
 * reference the caller passed, so getCount and getItem read that list as it stands at each call.
 */
package net.alsalor.tuyensinh.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.model.model_api.point_compare.Compare;

public class CompareAdapter extends BaseAdapter {
    Context context;
    List<Compare> list;

    public CompareAdapter(Context context, List<Compare> listSchools) {
        this.context = context;
        list = listSchools;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Compare getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list is reordered or
        // changed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available, so the row is inflated and its children
        // are looked up once. A recycled row reuses the holder from its tag.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent with attachToRoot false lets the parent's layout params apply
            // while the adapter still returns the unattached view.
            view = inflater.inflate(R.layout.item_compare, viewGroup, false);
            holder = new ViewHolder();
            holder.imgLogoSchool = view.findViewById(R.id.imgLogoSchool_compare);
            holder.txtNameSchool = view.findViewById(R.id.txtNameSchool_compare);
            holder.txtSymbolSchool = view.findViewById(R.id.txtSymboldetail_compare);
            holder.txtCompare = view.findViewById(R.id.txtCompare);
            holder.txtCompareDetail = view.findViewById(R.id.txtCompareDetail);
            holder.tvFaculty = view.findViewById(R.id.tvFaculty);
            holder.tvType = view.findViewById(R.id.tvType);
            holder.tvFacultyCode = view.findViewById(R.id.tvFacultyCode);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Compare item = getItem(i);
        // The logo must be non-null. An empty string shows the bundled default image without a
        // load; any other value goes to Glide, which falls back to the same default on error.
        if (item.getLogo().equals("")) {
            holder.imgLogoSchool.setImageResource(R.drawable.ic_img_default);
        } else {
            Glide.with(context)
                    .load(item.getLogo())
                    .apply(new RequestOptions().error(R.drawable.ic_img_default))
                    .into(holder.imgLogoSchool);
        }
        holder.tvFacultyCode.setText(item.getFacultyCode());
        holder.txtNameSchool.setText(item.getTenTruong());
        holder.txtSymbolSchool.setText(item.getMaTruong());

        // Only one figure is shown, chosen by priority: the cutoff score if non-null, else the
        // quota if non-null, else the ratio, even when the ratio is itself null.
        if (item.getDiemChuan() != null) {
            holder.txtCompare.setText("Điểm chuẩn: ");
            holder.txtCompareDetail.setText(item.getDiemChuan());

        } else if (item.getChitieu() != null) {
            holder.txtCompare.setText("Chỉ tiêu: ");
            holder.txtCompareDetail.setText(item.getChitieu());
        } else {
            holder.txtCompare.setText("Tỉ lệ chọi: ");
            holder.txtCompareDetail.setText(item.getTile());

        }
        // Both branches set visibility because a recycled row may still be hidden or shown from
        // its last item. A null or empty info string removes the line entirely.
        if (TextUtils.isEmpty(item.getFacultyInfo())) {
            holder.tvType.setVisibility(View.GONE);
        } else {
            holder.tvType.setVisibility(View.VISIBLE);
            String type = "Hình thức: " + item.getFacultyInfo();
            SpannableStringBuilder sb = new SpannableStringBuilder(type);
            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color));
            // The span covers characters 0 to 9, the ten characters of "Hình thức:" when written
            // with precomposed letters. Only that label and colon take the colour; the trailing
            // space and the value keep the default.
            sb.setSpan(fcs, 0, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.tvType.setText(sb);
        }

        // The code is appended only when present. A faculty "Name" with code "ABC" shows as "Name
        // (ABC)", and with an empty code it shows as just "Name".
        String faculty = item.getFacultyName();
        if (!TextUtils.isEmpty(item.getMaNganh())) {
            faculty += " (" + item.getMaNganh() + ")";
        }
        holder.tvFaculty.setText(faculty);

        return view;
    }

    /**
     * Holds the child views found once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    static class ViewHolder {
        private ImageView imgLogoSchool;
        private TextView txtNameSchool;
        private TextView txtSymbolSchool;
        private TextView txtCompare;
        private TextView txtCompareDetail;
        private TextView tvFaculty;
        private TextView tvType;
        private TextView tvFacultyCode;
    }
}
