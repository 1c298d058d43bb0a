/*
 * Backs a list of universities for an adapter-driven list, with two row layouts chosen by
 * fragmentType and a text search. The constructor copies the given list into universitiesOri,
 * which is the source every search scans. The universities field is what is shown, and
 * setListSearch swaps it for each search result. Searches arrive either directly through
 * filterResults or through the Filter from getFilter, whose publishResults forwards the typed
 * text. The listener is told whether a search came back empty, and it receives taps on the bell
 * icon by row position.
 */
package net.alsalor.tuyensinh.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.alsalor.tuyensinh.R;
import net.alsalor.tuyensinh.listener.ListSchoolAdapterListener;
import net.alsalor.tuyensinh.model.model_api.allschool.University;
import net.alsalor.tuyensinh.utils.AccentRemover;
import net.alsalor.tuyensinh.utils.Constant;
import net.alsalor.tuyensinh.utils.Utils;

public class UniversityAdapter extends BaseAdapter {

    private Context context;
    private List<University> universities;
    /**
     * Unfiltered source for searches, kept apart from universities so that an empty query can
     * restore the full list.
     */
    private List<University> universitiesOri = new ArrayList<>();
    private ListSchoolAdapterListener listener;
    /**
     * Selects the row layout in getView: 1 uses the single-name spinner row, and any other value
     * uses the full school row.
     */
    private int fragmentType;

    public UniversityAdapter(Context context, List<University> universities, int fragmentType, ListSchoolAdapterListener listener) {
        this.universities = universities;
        this.context = context;
        this.listener = listener;
        this.fragmentType = fragmentType;
        // Copies the entries, so searches that later replace universities leave the scanned source
        // unchanged.
        universitiesOri.addAll(universities);
    }

    @Override
    public int getCount() {
        return universities.size();
    }

    @Override
    public University getItem(int position) {
        return universities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setList(List<University> universities) {
        this.universities = universities;
        // After this, both fields refer to the same list object, so the next search scans exactly
        // the list passed here.
        universitiesOri = universities;
        notifyDataSetChanged();
    }

    public List<University> getListUniversities() {
        return universities;
    }

    public void setListSearch(List<University> universities) {
        this.universities = universities;
        notifyDataSetChanged();
        // Passes true when the search matched nothing, so the listener can show its no-result
        // state.
        listener.showTextResult(universities.size() == 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return fragmentType == Constant.VALUE_UNIVERSITY_DIALOG ? bindViewShowDialog(position, convertView, parent)
                : bindViewShowNormal(position, convertView, parent);
    }

    @NonNull
    private View bindViewShowDialog(int position, View convertView, ViewGroup parent) {
        UniversityDialogHolder holder;
        if (convertView == null) {
            // The context must be an Activity, because the cast is needed for its inflater. A row
            // is inflated only when no recycled view is offered, and its holder is cached in the
            // view's tag for reuse.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_spinner, parent, false);
            holder = new UniversityDialogHolder();
            holder.tvName = convertView.findViewById(R.id.tvCity);
            convertView.setTag(holder);
        } else {
            holder = (UniversityDialogHolder) convertView.getTag();
        }

        University university = getItem(position);
        holder.tvName.setText(university.getName());
        return convertView;
    }

    @NonNull
    private View bindViewShowNormal(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_listschool, parent, false);
            holder = new ViewHolder();
            holder.imgLogoSchool = convertView.findViewById(R.id.imgLogoSchool);
            holder.txtNameSchool = convertView.findViewById(R.id.txtNameSchool);
            holder.txtSymbolSchool = convertView.findViewById(R.id.txtSymboldetail);
            holder.imgNotify = convertView.findViewById(R.id.imgNotify);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        University university = getItem(position);
        Utils.displayImage(context, university.getLogo(), holder.imgLogoSchool);
        holder.txtNameSchool.setText(university.getName());
        holder.txtSymbolSchool.setText(university.getSymbol());
        // A favorite value of 0 shows the grey outline bell, and any other value shows the red
        // bell.
        if (university.getFavorite() == 0) {
            holder.imgNotify.setImageResource(R.drawable.ic_notifications_none_grey_500_24dp);
        } else {
            holder.imgNotify.setImageResource(R.drawable.ic_notifications_red_500_24dp);
        }
        // The click listener is rebound on every bind because recycled rows move between
        // positions; the lambda captures this row's position.
        holder.imgNotify.setOnClickListener(view -> listener.onClickFavorite(position));

        return convertView;
    }

    static class ViewHolder {
        private ImageView imgLogoSchool, imgNotify;
        private TextView txtNameSchool, txtSymbolSchool;
    }

    static class UniversityDialogHolder {
        private TextView tvName;
    }

    public void filterResults(String filterText) {
        // A null query becomes empty, which restores the full list.
        filterText = filterText == null ? "" : filterText;
        // The query goes through AccentRemover.removeAccent, then is lowercased and trimmed, so a
        // query of only spaces counts as empty.
        filterText = AccentRemover.removeAccent(filterText).toLowerCase().trim();
        if (TextUtils.isEmpty(filterText)) {
            setListSearch(universitiesOri);
        } else {
            List<University> listSearch = new ArrayList<>();
            for (University university : universitiesOri) {
                // Each school's name and symbol are lowercased and passed through
                // Utils.replaceSpecialCharacters. A school is kept if either one contains the
                // query as a substring, and matches stay in source order.
                String schoolName = Utils.replaceSpecialCharacters(university.getName().toLowerCase());
                String symbol = Utils.replaceSpecialCharacters(university.getSymbol().toLowerCase());
                if (symbol.contains(filterText) || schoolName.contains(filterText))
                    listSearch.add(university);
            }
            setListSearch(listSearch);
        }
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        return new UniversityFilter(this);
    }

    private class UniversityFilter extends Filter {
        private final UniversityAdapter adapter;

        private UniversityFilter(UniversityAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Returns empty results on the worker thread. The actual matching runs later in
            // publishResults, on the main thread, through filterResults.
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            adapter.filterResults(charSequence.toString());
        }
    }

}
