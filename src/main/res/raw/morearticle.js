// Puts the more-news list, given as HTML, under the article.
function loadnews(html) {
    var old = document.getElementById("newslist");
    if (old) {
        old.parentNode.removeChild(old);
    }
    var box = document.createElement("div");
    box.innerHTML = html;
    document.body.appendChild(box.firstElementChild || box);
}
