#!/usr/bin/env python3
"""Until every file of src/main/java compiles, the build compiles the files named in the lists
build-files/*.txt (a path relative to src/main/java per line, or a folder: all files under it;
'#' starts a comment). They are copied to OUT, which the pom makes the source directory."""
import os
import shutil
import sys

lists, src, out = sys.argv[1:4]
shutil.rmtree(out, ignore_errors=True)
n = 0
lines = [l for name in sorted(os.listdir(lists)) if name.endswith(".txt")
         for l in open(os.path.join(lists, name), encoding="utf-8")]
for line in lines:
    p = line.split("#", 1)[0].strip()
    if not p:
        continue
    full = os.path.join(src, p)
    files = [full] if os.path.isfile(full) else [os.path.join(r, f) for r, _, fs in os.walk(full) for f in fs]
    if not files:
        sys.exit("listed_sources: nothing at " + full)
    for f in files:
        dest = os.path.join(out, os.path.relpath(f, src))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(f, dest)
        n += 1
print("listed_sources: %d files from %s" % (n, lists))
