/*
 * Child-click handler for the content fragment's expandable list. A child whose code contains
 * "www" or "http" is opened as a web link through ACTION_VIEW. Any other child is loaded in the
 * app, through loadContent when the TAB_ISPUB argument is "true" and through loadCategoryItems
 * otherwise.
 */
package malaysia.gov.my.gosgstag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;

class ScrollingContentChildClickListener implements ExpandableListView.OnChildClickListener
{
    final ScrollingContentActivity.ContentFragment host;


    ScrollingContentChildClickListener(ScrollingContentActivity.ContentFragment host2)
    {
        host = host2;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int parentPos, int childPos, long id)
    {
        // This is a substring match anywhere in the code, so any code containing "http" is treated
        // as a link.
        if (host.expandAdapter.getChild(parentPos, childPos).getCode().contains("www") ||
                host.expandAdapter.getChild(parentPos, childPos).getCode().contains("http"))
        {
            String url = host.expandAdapter.getChild(parentPos, childPos).getCode();
            if (!url.startsWith("https://") && !url.startsWith("http://"))
            {
                url = "http://" + url;
            }

            Intent openTabLink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            view.getContext().startActivity(openTabLink);
        } else
        {
            // The TAB_ISPUB and TAB_LIFEEVENT strings count as set only when they equal "true".
            // The group's flag is passed as leaveChild along with the child's type and code.
            if (host.getArguments().getString("TAB_ISPUB").equals("true"))
            {
                host.loadContent(host.expandAdapter.getChild(parentPos, childPos).getType(), host.expandAdapter.getChild(parentPos, childPos).getCode(),
                        host.getArguments().getString("TAB_LIFEEVENT").equals("true"), host.expandAdapter.getGroup(parentPos).isLoaded());
            } else
            {
                // Both branches also need TAB_LIFEEVENT present in the arguments, since equals is
                // called on the returned string.
                host.loadCategoryItems(host.expandAdapter.getChild(parentPos, childPos).getType(), host.expandAdapter.getChild(parentPos, childPos).getCode(),
                        host.getArguments().getString("TAB_LIFEEVENT").equals("true"), host.expandAdapter.getGroup(parentPos).isLoaded());
            }
        }

        // Returning false tells the list the click was not consumed.
        return false;
    }
}
